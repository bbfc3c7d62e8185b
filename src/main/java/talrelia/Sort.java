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
    int rowCount;
    int tmpi;
    int tmpj;
    int[] rowOrder;
    Object[] keys;
    Object swap;
    Object smallest;
    Vector<Object> vector;

    // The collection must be a Vector. Integer division drops a trailing partial row; for example,
    // size 10 with num 3 gives 3 rows and ignores the last element.
    rowCount = ((Vector)collection).size()/num;
    rowOrder = new int[rowCount];
    keys = new Object[rowCount];

    for(tmpi=0; tmpi<rowCount; tmpi++)
    {
      keys[tmpi] = ((Vector)collection).elementAt(tmpi*num+index);
      rowOrder[tmpi] = tmpi;
    }

    // Each pass moves the smallest remaining key to position tmpi and swaps rowOrder in step.
    // Afterwards rowOrder[i] is the original row of the i-th smallest key. Keys must be mutually
    // Comparable and non-null.
    for(tmpi=0; tmpi<rowCount; tmpi++)
    {
      smallest = keys[tmpi];
      for(tmpj=tmpi+1; tmpj<rowCount; tmpj++)
      {
        if (((Comparable)keys[tmpj]).compareTo(smallest)<0)
        {
          swap = smallest;
          smallest = keys[tmpj];
          keys[tmpj] = swap;

          swap = rowOrder[tmpi];
          rowOrder[tmpi] = rowOrder[tmpj];
          // swap holds the Integer autoboxed at the line above, so this cast unboxes it.
          rowOrder[tmpj] = (Integer)swap;
        }
      }

      keys[tmpi] = smallest;
    }

    vector = new Vector<Object>();
    tmpi   = 0;

    // Any order other than 0 or 1 returns an empty vector.
    if (order == 0)
    {
      for(int j=0; j<rowCount; j++)
      {
        tmpj = rowOrder[j];
        for(int k=0; k<num; k++)
        {
          vector.add(tmpi++, ((Vector)collection).elementAt(tmpj*num+k));
        }
      }
    }
    else if (order == 1)
    {
      for(int j=rowCount-1; j>=0; j--)
      {
        tmpj = rowOrder[j];
        for(int k=0; k<num; k++)
        {
          vector.add(tmpi++, ((Vector)collection).elementAt(tmpj*num+k));
        }
      }
    }

    return vector;
  }
}
