/*
 * RecyclerView adapter for the left-hand category list. Each CategoryModel becomes a row showing
 * its product type name. The row at selectedPosition is marked selected. Each bind attaches a
 * CategoryClickListener that updates selectedPosition, refreshes the list and calls
 * onCategorySelected with the clicked position.
 */
package app.ui.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalberex.norvetix.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model.CategoryModel;

public final class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {

    public final Context context;
    public final List<CategoryModel> categories;
    /**
     * Starts at 0, so the first row shows as selected until a click changes it.
     * CategoryClickListener writes to this field.
     */
    public int selectedPosition;
    /**
     * Called with the clicked row's position; the constructor does not null-check it.
     */
    public final Function1<Integer, Unit> onCategorySelected;

    public CategoryListAdapter(Context context, ArrayList<CategoryModel> categories, Function1 onCategorySelected) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categories, "categories");

        this.context = context;
        this.categories = categories;
        this.onCategorySelected = onCategorySelected;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryModel category = this.categories.get(position);
        // Selection is recomputed on every bind, so a change to selectedPosition shows only after
        // the rows are rebound.
        boolean isSelected = position == this.selectedPosition;
        Intrinsics.checkNotNullParameter(category, "category");

        String name = category.getProductTypeName();

        holder.nameText.setText(name);
        holder.itemView.setSelected(isSelected);
        // A new listener is attached on each bind, holding that row's position.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public final CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_left_category, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CategoryViewHolder(view);
    }

    /**
     * Looks up the name TextView once per holder, and checkNotNullExpressionValue throws if the
     * layout lacks tv_category_name.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.tv_category_name);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_category_name)");
            this.nameText = (TextView) view;
        }

    }

}
