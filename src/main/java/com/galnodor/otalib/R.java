package com.galnodor.otalib;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int abnormal_characteristics = 2131886107;
        public static final int cancel_the_upgrade_disconnect = 2131886191;
        public static final int complete_ota_mode_switchover_ota_starts = 2131886218;
        public static final int confirm_that_25_is_written_successfully = 2131886223;
        public static final int confirm_that_27_is_written_successfully = 2131886224;
        public static final int confirm_that_value_is_written_successfully = 2131886225;
        public static final int connecting = 2131886226;
        public static final int connection_after_abnormal_disconnection = 2131886227;
        public static final int connection_fail = 2131886228;
        public static final int data_write_success = 2131886242;
        public static final int delay_disconnection_after_writing_to_0102_or_0103 = 2131886257;
        public static final int device_connection_has_been_disconnected = 2131886266;
        public static final int device_firmware_version = 2131886269;
        public static final int device_is_missing_ota_bluetooth_service = 2131886273;
        public static final int disconnect_after_return = 2131886313;
        public static final int disconnect_value = 2131886314;
        public static final int enable_disconnect_abnormally = 2131886326;
        public static final int enable_failed_disconnection = 2131886327;
        public static final int enable_failed_reconnect = 2131886328;
        public static final int encrypted_ota_intermediate_processing = 2131886330;
        public static final int feature_confirmed_sbh_app_mode = 2131886413;
        public static final int feature_confirmed_slb_upgrade_mode = 2131886414;
        public static final int feature_enable_succeeds_the_slb_device_is_ready = 2131886415;
        public static final int feature_enable_successful_sbh_app_is_ready = 2131886416;
        public static final int feature_enable_successful_sbh_ota_is_ready = 2131886417;
        public static final int features_confirmed_sbh_ota_mode = 2131886418;
        public static final int firmware_check_failed = 2131886428;
        public static final int first_device_for_file_segmentation = 2131886430;
        public static final int get_firmware_version = 2131886459;
        public static final int handover_ota_disconnect = 2131886466;
        public static final int if_the_firmware_check_fails_disconnect_the_device_and_reconnect_the_device = 2131886584;
        public static final int if_the_slb_key_is_verified_the_upgrade_starts = 2131886585;
        public static final int modifying_the_mtu_the_connection_is_disconnected_abnormally = 2131886667;
        public static final int no_upgrade_device = 2131886719;
        public static final int no_upgrade_device_not_process = 2131886720;
        public static final int no_upgrade_file = 2131886721;
        public static final int normal_connection = 2131886722;
        public static final int not_being_upgraded = 2131886723;
        public static final int notify_enable_failed = 2131886724;
        public static final int number_of_connected_devices = 2131886725;
        public static final int ota_response_error = 2131886733;
        public static final int progress_value = 2131886846;
        public static final int re_enable_notify = 2131886851;
        public static final int ready_to_reconnect = 2131886852;
        public static final int received_0102_disconnected = 2131886853;
        public static final int received_data = 2131886854;
        public static final int reconnecting = 2131886857;
        public static final int reconnecting_for_the_second_time = 2131886858;
        public static final int secondary_scan = 2131886929;
        public static final int slb_key_verification_first_step = 2131886947;
        public static final int slb_key_verification_step_three = 2131886948;
        public static final int slb_key_verification_step_two = 2131886949;
        public static final int start_key_verification = 2131886970;
        public static final int start_the_single_bank_ota_upgrade = 2131886971;
        public static final int start_upgrade = 2131886972;
        public static final int the_aes_encryption_authentication_fails_procedure = 2131887216;
        public static final int the_app_mode_ends_wait_for_the_second_scan = 2131887217;
        public static final int the_connection = 2131887218;
        public static final int the_connection_is_successful_and_the_service_is_being_discovered = 2131887219;
        public static final int the_connection_is_successful_discover_service = 2131887220;
        public static final int the_device_address_can_be_scanned_twice = 2131887221;
        public static final int the_device_address_was_scanned_and_updated = 2131887222;
        public static final int the_device_is_abnormal = 2131887223;
        public static final int the_device_is_abnormally_disconnected_error_message = 2131887224;
        public static final int the_device_is_disconnected_when_the_number_of_reconnections_exceeds_the_maximum = 2131887225;
        public static final int the_device_is_not_supported_the_mtu_size_is_inconsistent = 2131887226;
        public static final int the_device_meets_the_conditions = 2131887227;
        public static final int the_device_timed_out_reconnect_the_device = 2131887228;
        public static final int the_firmware_device_cannot_be_upgraded = 2131887229;
        public static final int the_maximum_number_of_connections_is_reached = 2131887231;
        public static final int the_service_is_disconnected_abnormally_procedure = 2131887232;
        public static final int the_service_timed_out_and_reconnect = 2131887233;
        public static final int unable_to_connect_device = 2131887273;
        public static final int unknown_state = 2131887274;
        public static final int upgrade_complete_wait_for_disconnect = 2131887281;
        public static final int upgrade_successfully_disconnected = 2131887285;
        public static final int write_22_device_does_not_respond_disconnected = 2131887326;
        public static final int write_22_device_does_not_respond_disconnected_reconnect = 2131887327;
        public static final int write_succeeded_04 = 2131887328;

        private string() {
        }
    }
}
