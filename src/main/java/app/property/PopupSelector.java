/*
 * Shows a list of strings in a PopupWindow anchored to a ConstraintLayout and reports the chosen
 * row. Each show() inflates a fresh list, builds a PopupAdapter with a PopupSelectionLambda, and
 * stores the new window in popupWindow. A click travels from PopupItemClickListener to the
 * adapter's onSelected, which is the lambda, then on to this object's onSelected, after which the
 * lambda dismisses popupWindow. onSelected can be assigned at any time before a row is clicked.
 */
package app.property;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalberex.norvetix.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.norvetix.framework.utils.DisplayUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.core.content.ContextCompat;

public final class PopupSelector {
  public final Context context;
  public final int gravity;
  public final List<String> items;
  public final int itemHeightDp;
  /**
   * May stay null, in which case a click only closes the popup.
   */
  public Function2<? super Integer, ? super String, Unit> onSelected;
  /**
   * Replaced on every show(); the selection lambda dismisses whichever window is stored here when
   * a row is clicked.
   */
  public PopupWindow popupWindow;

  public PopupSelector(Context context, int gravity, List<String> items, int itemHeightDp) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(items, "items");
    this.context = context;
    this.gravity = gravity;
    this.items = items;
    this.itemHeightDp = itemHeightDp;
  }

  public final void show(ConstraintLayout anchor) {
    Context context = this.context;
    View popupView = LayoutInflater.from(context).inflate(R.layout.content_popup_selector, null);

    RecyclerView rvList = (RecyclerView) popupView.findViewById(R.id.selector_list);
    PopupAdapter adapter = new PopupAdapter(items, itemHeightDp, new PopupSelectionLambda(this));
    rvList.setAdapter(adapter);
    rvList.setLayoutManager(new LinearLayoutManager(context, 1, false));
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 1);
    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider_line);
    // Fails immediately if the divider drawable cannot be loaded, rather than handing null to
    // setDrawable.
    Intrinsics.checkNotNull(drawable);
    dividerItemDecoration.setDrawable(drawable);
    rvList.addItemDecoration(dividerItemDecoration);

    // The popup copies the anchor's current width, so the anchor should be laid out first; before
    // layout, the width reads as 0.
    int width = anchor.getWidth();
    PopupWindow popupWindow = new PopupWindow(popupView, width, -2, true);
    popupWindow.setElevation(16.0f);
    this.popupWindow = popupWindow;
    PopupWindow myPopupWindow = this.popupWindow;
    if (myPopupWindow != null) {
      myPopupWindow.setOutsideTouchable(true);
    }
    PopupWindow myPopupWindow2 = this.popupWindow;
    if (myPopupWindow2 != null) {
      myPopupWindow2.setFocusable(true);
    }
    // Only a gravity of exactly 48 opens the list above the anchor; any other value drops it
    // below.
    if (gravity == 48) {
      PopupWindow myPopupWindow3 = this.popupWindow;
      if (myPopupWindow3 != null) {
        int dpToPxSize = DisplayUtil.dpToPx(48);
        int totalItemsCount = dpToPxSize * this.items.size();
        int xOffset = 0;
        // Show above the anchor, leaving room for all rows
        int yOffset = -(anchor.getHeight() + totalItemsCount + 20);
        myPopupWindow3.showAsDropDown(anchor, xOffset, yOffset);
      }
    } else {
      PopupWindow myPopupWindow4 = this.popupWindow;
      if (myPopupWindow4 != null) {
        // Below the anchor, the popup sits 20 px lower than the anchor's bottom edge.
        myPopupWindow4.showAsDropDown(anchor, 0, 20);
      }
    }
  }

  /**
   * Binds each string to a row, shows the check icon only on the row whose position equals
   * selectedIndex, and attaches a fresh click listener on every bind.
   */
  public static final class PopupAdapter extends RecyclerView.Adapter {
    public final List<String> items;
    /**
     * Compared with each bound position; a value that matches no position leaves every check icon
     * hidden.
     */
    public final int selectedIndex;
    public final Function2<Integer, String, Unit> onSelected;

    public PopupAdapter(List items, int selectedIndex, PopupSelectionLambda onSelected) {
      super();
      Intrinsics.checkNotNullParameter(items, "items");
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.onSelected = onSelected;
    }

    /**
     * Looks up the label and icon once when the holder is created, so binding never searches the
     * view tree.
     */
    public final class PopupViewHolder extends RecyclerView.ViewHolder {
      public final TextView label;
      public final ImageView checkIcon;

      public PopupViewHolder(View view) {
        super(view);
        View findViewById = itemView.findViewById(R.id.tv_pop_item);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_pop_item)");
        this.label = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.imv_pop_item);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.imv_pop_item)");
        this.checkIcon = (ImageView) findViewById2;
      }
    }

    @Override
    public int getItemCount() {
      return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      PopupViewHolder popupViewHolder = (PopupViewHolder) viewHolder;
      String item = this.items.get(position);
      // A null entry in the list fails here, before any view is touched.
      Intrinsics.checkNotNullParameter(item, "item");
      popupViewHolder.label.setText(item);

      PopupAdapter adapter = this;
      int itemPosition = position;
      int mySelectedIndex = adapter.selectedIndex;
      // Both branches set the visibility because recycled holders keep their previous state;
      // without the GONE branch, a reused row could show a stale check.
      if (itemPosition == mySelectedIndex) {
        popupViewHolder.checkIcon.setVisibility(View.VISIBLE);
      } else {
        popupViewHolder.checkIcon.setVisibility(View.GONE);
      }

      // The listener is replaced on each bind, so a recycled view reports its current position and
      // text rather than those of an earlier item.
      viewHolder.itemView.setOnClickListener(new PopupItemClickListener(adapter, position, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflating with the parent but not attaching lets the row's layout params resolve against
      // the RecyclerView, which adds the view itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_selector, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return new PopupViewHolder(view);
    }
  }
}
