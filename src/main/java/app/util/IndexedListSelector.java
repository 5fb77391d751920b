/*
 * Reorders a list so that chosen items come first. Positions are visited in the given order and
 * split into selected and unselected groups, which are then joined. Each call also refills the
 * shared selectedItems list.
 */
package app.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import androidx.collection.ArraySet;

import startup.ListItem;

public final class IndexedListSelector {
   public static final IndexedListSelector instance = new IndexedListSelector();
   // shared by all calls; each call refills it with the items it selected
   public static final ArrayList selectedItems = new ArrayList();

   public IndexedListSelector() {
   }

   /**
    * Example: for items [A, B, C, D], selectedIndexes {2} and order [3, 2, 0], the result is [C,
    * D, A]. B is absent because its index is not in order. An index listed twice is added twice,
    * and an index outside items throws.
    */
   public static <T> ArrayList<T> selectItems(List<T> items, ArraySet<Integer> selectedIndexes, Vector<Integer> order) {
      ArrayList result = new ArrayList(items.size());
      ArrayList selected = new ArrayList();
      ArrayList unselected = new ArrayList();
      ArrayList extra = new ArrayList();
      Iterator iterator = order.iterator();

      while(iterator.hasNext()) {
         int index = ((Number)iterator.next()).intValue();
         if (selectedIndexes.contains(index)) {
            selected.add(items.get(index));
         } else {
            // An unselected item that is not a ListItem throws ClassCastException, and a null one
            // throws NullPointerException at getClass().
            ListItem item = (ListItem)items.get(index);
            item.getClass();
            unselected.add(item);
         }
      }

      selectedItems.clear();
      selectedItems.addAll(selected);
      selectedItems.addAll(extra);
      // This call's selected items come first, followed by its unselected items.
      result.addAll(selectedItems);
      result.addAll(unselected);
      return result;
   }
}
