package com.norvetix.ble.ble
