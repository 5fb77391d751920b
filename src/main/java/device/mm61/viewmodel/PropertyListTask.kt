/*
 * Loads property definitions for a product code and posts them on propertyList, null included.
 */
package device.mm61.viewmodel

suspend fun ControlViewModel.propertyListTask(productCode: String) {
    val response = repository.getPropertyListByProductCode(productCode)
    propertyList.value = response
    if (response != null && productCode == "MM61") {
        return
    }
}
