// Stand-in for the Freqchip BLE OTA SDK (a vendor jar, never published on Maven Central): the events
// FrBleOTASDK reports, all on the main thread. State codes are FrBleOTASDK.STATE_*.
package com.freqchip.ota;

public interface FRBleCallBack {
    /** state is FrBleOTASDK.STATE_PROGRESS / STATE_SUCCESS / STATE_FAILED; see there for value. */
    void onBleOtaStateChange(int state, int value);

    /** The device was reached but has no OTA service. */
    void onBleOtaUUIDError();

    /** Connected and ready for FrBleOTAUpate. */
    void onBleOtaReady();

    void onBleOtaConnect();

    void onBleOtaDisConnect();
}
