/*
 * Shared string key constants; KEY_DEVICE alone is uppercase, so any code reading that key must
 * match its exact case.
 */
package com.norvetix.common.constant

const val KEY_DATA = "data"

const val KEY_TYPE = "type"

const val KEY_ID = "id"

const val KEY_TITLE = "title"

const val KEY_URL = "url"

const val KEY_POSITION = "position"

const val KEY_INDEX = "index"

const val KEY_LIST = "list"

const val KEY_DEVICE = "DEVICE"

const val DEVICE_TYPE = "device_type"

const val KEY_PROTOCOL_TYPE = "protocol_type"
