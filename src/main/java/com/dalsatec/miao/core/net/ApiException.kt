/*
 * Business-code failure, an IOException so callbacks see it like network errors.
 */
package com.dalsatec.miao.core.net

import java.io.IOException

class ApiException(val code: Int, val businessMsg: String)
    : IOException("api code=$code $businessMsg")
