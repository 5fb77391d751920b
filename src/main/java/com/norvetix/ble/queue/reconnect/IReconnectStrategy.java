package com.norvetix.ble.queue.reconnect;

/**
 * Implemented by anything that supplies its own reconnect policy.
 */
public interface IReconnectStrategy {

    /**
     * 重连策略
     *
     * @return {@link ReconnectStrategy}
     */
    ReconnectStrategy strategy();

}
