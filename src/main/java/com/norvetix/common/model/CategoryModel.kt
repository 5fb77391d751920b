/*
 * Product category grouping ContentItemModel entries; the list is empty when none is given.
 */
package com.norvetix.common.model

data class CategoryModel(
    val productTypeId: Int,
    val productTypeName: String,
    val productList: List<ContentItemModel> = emptyList()
)
