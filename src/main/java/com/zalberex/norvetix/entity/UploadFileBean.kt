/*
 * Serializable holder for an uploaded file's two nullable URL strings.
 */
package com.zalberex.norvetix.entity

import java.io.Serializable

class UploadFileBean : Serializable {

    var url: String? = null
    var fullurl: String? = null
}
