/*
 * Package-private callback that receives the object to be retried.
 */
package com.norvetix.ble.queue.retry;

interface RetryCallback<T> {

    void retry(T obj);
}
