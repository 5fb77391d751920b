/*
 * Handles a click on a product inside a category. It looks up the product at the stored index in
 * the category's product list and passes it to the adapter's listener function.
 */
package app.ui.category;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model.CategoryModel;

public final class CategoryItemClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final CategoryModel category;
    public final int position;

    public CategoryItemClickListener(CategoryAdapter adapter, CategoryModel category, int position) {
        this.adapter = adapter;
        this.category = category;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "");
        CategoryModel category = this.category;
        Intrinsics.checkNotNullParameter(category, "$category");

        // The index is the one captured when the listener was created at bind time.
        Object product = category.getProductList().get(this.position);

        ((Function1) adapter.getListener()).invoke(product);
    }

}
