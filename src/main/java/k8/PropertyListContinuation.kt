/*
 * Fetches the property list for productId and stores it in propertyListResult.
 */
package k8

suspend fun Sc51ControlViewModel.getPropertyList(productId: String) {
    val propertyList = repository.getPropertyListByProductCode(productId = productId)
    propertyListResult.setValue(propertyList)
}
