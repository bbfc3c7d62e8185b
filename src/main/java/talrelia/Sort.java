package talrelia;

import java.util.Collection;
import java.util.Vector;

public class Sort
{
  // Sorts a flat vector of rows, each row being `num` consecutive elements,
  // by the element at position `index` within the row; order 0 is ascending,
  // order 1 descending.
  public static Collection sort(Collection collection, int num, int order, int index)
  {
    int tmpn;
    int tmpi;
    int tmpj;
    int[] tmpo;
    Object[] object;
    Object tmpt;
    Object tmpa;
    Vector<Object> vector;

    // The collection must be a Vector. Integer division drops a trailing partial row; for example,
    // size 10 with num 3 gives 3 rows and ignores the last element.
    tmpn = ((Vector)collection).size()/num;
    tmpo = new int[tmpn];
    object = new Object[tmpn];

    for(tmpi=0; tmpi<tmpn; tmpi++)
    {
      object[tmpi] = ((Vector)collection).elementAt(tmpi*num+index);
      tmpo[tmpi] = tmpi;
    }

    // Each pass moves the smallest remaining key to position tmpi and swaps tmpo in step.
    // Afterwards tmpo[i] is the original row of the i-th smallest key. Keys must be mutually
    // Comparable and non-null.
    for(tmpi=0; tmpi<tmpn; tmpi++)
    {
      tmpa = object[tmpi];
      for(tmpj=tmpi+1; tmpj<tmpn; tmpj++)
      {
        if (((Comparable)object[tmpj]).compareTo(tmpa)<0)
        {
          tmpt = tmpa;
          tmpa = object[tmpj];
          object[tmpj] = tmpt;

          tmpt = tmpo[tmpi];
          tmpo[tmpi] = tmpo[tmpj];
          // tmpt holds the Integer autoboxed at the line above, so this cast unboxes it.
          tmpo[tmpj] = (Integer)tmpt;
        }
      }

      object[tmpi] = tmpa;
    }

    vector = new Vector<Object>();
    tmpi   = 0;

    // Any order other than 0 or 1 returns an empty vector.
    if (order == 0)
    {
      for(int j=0; j<tmpn; j++)
      {
        tmpj = tmpo[j];
        for(int k=0; k<num; k++)
        {
          vector.add(tmpi++, ((Vector)collection).elementAt(tmpj*num+k));
        }
      }
    }
    else if (order == 1)
    {
      for(int j=tmpn-1; j>=0; j--)
      {
        tmpj = tmpo[j];
        for(int k=0; k<num; k++)
        {
          vector.add(tmpi++, ((Vector)collection).elementAt(tmpj*num+k));
        }
      }
    }

    return vector;
  }
}
