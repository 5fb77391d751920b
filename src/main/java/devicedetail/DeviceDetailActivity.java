/*
 * Empty subclass of BaseViewModel that adds no members.
 */
package devicedetail;

import app.viewmodel4.BaseViewModel;

public final class DeviceDetailActivity extends BaseViewModel {
}
