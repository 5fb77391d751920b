/*
 * Measures each OkHttp call's timings, byte counts, addresses and outcome and reports them as
 * network-quality events. When enabled, callStart creates a CallMetrics entry keyed by the Call in
 * a shared concurrent map, and every later callback looks that entry up, records the event time
 * under the event's name and derives costs from pairs of earlier marks. A call leaves the map
 * through callEnd, callFailed or a timeout sweep, and reportMetrics then turns it into a
 * NetQualityEvent with a JSON meta object. A repeating CleanupTask force-ends calls that outlive
 * their configured timeout and keeps rescheduling itself while any call is still tracked.
 */
package com.tencent.bugly.proguard;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.internal.connection.RealConnection;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;

/**
 * Callbacks for untracked calls return at once, so the work is done only for calls that started
 * while enabled was true.
 */
public final class NetQualityEventListener extends EventListener {
  /**
   * Live calls only; removing an entry is what ends tracking, so the remove in callEnd, callFailed
   * or forceEndCalls decides which path reports a call.
   */
  public final ConcurrentHashMap<Call, CallMetrics> callStates = new ConcurrentHashMap<>();
  public final NetQualityReporter reporter;
  /**
   * Starts false, so callStart tracks nothing until it is switched on.
   */
  public final AtomicBoolean enabled;
  public final CleanupTask cleanupTask;

  public final class CleanupTask implements Runnable {
    /**
     * True while a run of this task is queued; callStart and run both claim it with compareAndSet
     * so a second copy is not queued on top of a pending one.
     */
    public final AtomicBoolean scheduled = new AtomicBoolean(false);

    @Override
    public void run() {
      try {
        // Errors from the sweep are logged and swallowed so the flag reset and rescheduling below
        // still happen.
        checkTimeouts();
      } catch (Throwable t) {
        Logger.instance.w("RMonitor_net_quality", t);
      }
      // Released before the empty check so a callStart racing with this run can queue the task
      // itself if the map was empty here.
      scheduled.compareAndSet(true, false);
      if (!callStates.isEmpty() && scheduled.compareAndSet(false, true)) {
        NetQualityConfig config =
            reporter != null ? reporter.getConfig() : null;
        // A default config stands in when the reporter or its config is absent, so the delay is
        // always defined.
        NetQualityConfig cfg = config != null ? config : new NetQualityConfig();
        TaskScheduler.schedule(this, cfg.timeoutNormal);
      }
    }
  }

  public NetQualityEventListener(NetQualityReporter reporter) {
    this.reporter = reporter;
    this.enabled = new AtomicBoolean(false);
    this.cleanupTask = new CleanupTask();
  }

  public CallMetrics getCallState(Call call) {
    // Null is checked here because ConcurrentHashMap.get throws on a null key.
    if (call == null) {
      return null;
    }
    return callStates.get(call);
  }

  /**
   * Builds and sends the event only when a reporter exists, but the debug log at the end is
   * written either way.
   */
  public void reportMetrics(CallMetrics metrics) {
    if (reporter != null) {
      NetQualityEvent event =
          new NetQualityEvent();
      event.requestTime = metrics.requestTime;
      event.hasException = metrics.exception != null;
      // Any failure while filling the fields is logged and the event is still reported with
      // whatever was set before the failure.
      try {
        event.appId = BaseInfo.appConfig.appId;
        event.processName = ProcessUtils.getProcessName(ContextHolder.getContext());
        event.deviceId = DeviceUtils.getDeviceId();
        event.deviceName = DeviceUtils.getDeviceName(ContextHolder.getContext());
        event.stage = StageTracker.currentStage();
        event.appVersion = BaseInfo.appConfig.appVersion;
        event.appKey = BaseInfo.appConfig.appKey;
        event.buildNumber = BaseInfo.appConfig.buildNumber;
        event.appPackage = BaseInfo.appConfig.appPackage;
        event.networkType = NetworkInfo.getInstance().getNetworkType();
        event.meta = new JSONObject();
        event.meta.put("request_time_in_ms", event.requestTime);
        // Null strings become empty strings so every key is always present in meta.
        event.meta.put("protocol", metrics.protocol != null ? metrics.protocol : "");
        event.meta.put("is_https", metrics.isHttps);
        event.meta.put("host", metrics.host != null ? metrics.host : "");
        event.meta.put("path", metrics.path != null ? metrics.path : "");
        event.meta.put("query_string", metrics.queryString != null ? metrics.queryString : "");
        event.meta.put("method", metrics.method != null ? metrics.method : "");
        event.meta.put("stage", event.stage != null ? event.stage : "");
        // A call counts as reusing a connection when it acquired one but recorded no DNS, TCP or
        // TLS work, e.g. dnsCount 0, tcpCount 0, sslCount 0, connectionCount 1 gives true.
        boolean reuse = (metrics.dnsCount <= 0 && metrics.tcpCount <= 0 && metrics.sslCount <= 0 && metrics.connectionCount > 0);
        event.meta.put("is_reuse_connection", reuse);
        event.meta.put("is_canceled", metrics.canceled);
        event.meta.put("has_redirect", metrics.hasRedirect);
        event.meta.put("status_code", metrics.statusCode);
        event.meta.put("result_code", metrics.resultCode);
        event.meta.put("total_cost_in_ms", metrics.totalCostMs);
        // Reports the average per lookup, e.g. two lookups totalling 90 ms give 45; a zero count
        // yields 0 instead of dividing by zero.
        event.meta.put("dns_cost_in_ms", metrics.dnsCount == 0 ? 0 : metrics.dnsCostTotal / metrics.dnsCount);
        event.meta.put("tcp_cost_in_ms", metrics.tcpCount == 0 ? 0 : metrics.tcpCostTotal / metrics.tcpCount);
        event.meta.put("ssl_cost_in_ms", metrics.sslCount == 0 ? 0 : metrics.sslCostTotal / metrics.sslCount);
        event.meta.put("request_cost_in_ms", metrics.requestCostMs);
        event.meta.put("wait_cost_in_ms", metrics.waitCostMs);
        event.meta.put("response_cost_in_ms", metrics.responseCostMs);
        event.meta.put("first_package_cost_in_ms", metrics.firstPackageCostMs);
        event.meta.put("request_byte_count", metrics.requestBytes);
        event.meta.put("response_byte_count", metrics.responseBytes);
        event.meta.put("host_ip", metrics.hostIp != null ? metrics.hostIp : "");
        event.meta.put("host_port", metrics.hostPort);
        event.meta.put("client_ip", metrics.clientIp != null ? metrics.clientIp : "");
        event.meta.put("client_port", metrics.clientPort);
        DeviceInfo dev = CallMetrics.deviceInfo;
        event.meta.put("client_operator", dev.getOperator());
        event.meta.put("client_operator_code", dev.getOperatorCode());
        event.meta.put("client_country_code", dev.getCountryCode());
        // Always sent as the literal "unknown".
        event.meta.put("client_region_id", "unknown");
        putExceptionInfo(event.meta, metrics);
        event.meta.put("user_custom", MonitorHolder.getInstance().getUserCustom());
      } catch (Throwable ee) {
        Logger.instance.e("RMonitor_net_quality_event", "toMeta fail for " + ee);
      }
      reporter.report(event);
    }
    Logger.instance.d("RMonitor_net_quality", "onCallFinished, data: " + metrics);
  }

  private void putExceptionInfo(JSONObject reportData,
                                CallMetrics callMetrics) throws JSONException {
    String exceptionType = callMetrics.exceptionType;
    Throwable throwable = callMetrics.exception;
    // Nothing is added unless an exception type is set; the stack is added only when a Throwable
    // is also present.
    if (reportData != null && !TextUtils.isEmpty(exceptionType)) {
      reportData.put("exception_type", exceptionType);
      if (throwable != null) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        // The full stack trace text becomes one call_stack entry inside a one-element stacks
        // array.
        throwable.printStackTrace(pw);
        pw.flush();
        String atLog = writer.toString();
        JSONObject object = new JSONObject();
        object.put("call_stack", atLog);
        JSONArray stacks = new JSONArray();
        stacks.put(object);
        reportData.put("stacks", stacks);
      }
    }
  }

  @Override
  public void callEnd(Call call) {
    // Atomic removal means only one of callEnd, callFailed and forceEndCalls gets the metrics for
    // a given call, so it is reported at most once.
    CallMetrics metrics = call == null ? null : callStates.remove(call);
    if (metrics == null) return;
    metrics.canceled = call.T();
    metrics.mark("callEnd");
    metrics.finish("callEnd", null);
    reportMetrics(metrics);
  }

  @Override
  public void callFailed(Call call, IOException ioe) {
    CallMetrics metrics = call == null ? null : callStates.remove(call);
    if (metrics == null) return;
    // A failure that was not cancelled is still treated as a normal end when a 2xx status was
    // already received and the message is "timeout", "deadline reached" or empty.
    boolean canceled = call.isCanceled();
    if (!canceled) {
      boolean is2xx = metrics.statusCode >= 200 && metrics.statusCode < 300;
      String msg = ioe == null ? "" : ioe.getMessage();
      boolean timeout = is2xx &&
          ("timeout".equals(msg) || "deadline reached".equals(msg) || TextUtils.isEmpty(msg));
      canceled = timeout;
    }
    metrics.canceled = canceled;
    // Such calls are finished as callEnd, not callFailed, though the exception is still passed
    // along.
    if (canceled) {
      metrics.mark("callEnd");
      metrics.finish("callEnd", ioe);
    } else {
      metrics.mark("callFailed");
      metrics.finish("callFailed", ioe);
    }
    reportMetrics(metrics);
  }

  @Override
  public void callStart(Call call) {
    // Metrics exist only when the call is non-null and tracking is enabled; otherwise the method
    // returns before touching the scheduler.
    CallMetrics metrics = null;
    if (call != null && enabled.get()) {
      metrics = new CallMetrics();
      callStates.put(call, metrics);
    }
    if (metrics == null) return;
    metrics.mark("callStart");
    metrics.recordRequest(call.S());
    // Queues the cleanup sweep on the first tracked call, or whenever no sweep is pending, after
    // the normal timeout.
    if (cleanupTask.scheduled.compareAndSet(false, true)) {
      NetQualityConfig config =
          reporter != null ? reporter.getConfig() : null;
      NetQualityConfig cfg = config != null ? config : new NetQualityConfig();
      TaskScheduler.schedule(cleanupTask, cfg.timeoutNormal);
    }
  }

  @Override
  public void connectEnd(Call call,
                         InetSocketAddress address,
                         Proxy proxy,
                         Protocol protocol) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("connectEnd");
    // The first argument marks success here and failure in connectFailed; the exception is passed
    // only on failure.
    metrics.recordConnection(false, address, protocol, null);
  }

  @Override
  public void connectFailed(Call call,
                            InetSocketAddress address,
                            Proxy proxy,
                            Protocol protocol,
                            IOException ioe) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("connectFailed");
    metrics.recordConnection(true, address, protocol, ioe);
  }

  @Override
  public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("connectStart");
  }

  @Override
  public void connectionAcquired(Call call, Connection connection) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("connectionAcquired");
    // Counted for every acquisition, pooled or new, which is what the reuse check in reportMetrics
    // relies on.
    ++metrics.connectionCount;
    if (connection != null) {
      // The cast assumes OkHttp's own connection class; the socket gives the remote address and
      // port as host and the local ones as client.
      RealConnection realConnection = (RealConnection) connection;
      Socket socket = realConnection.socket();
      if (socket != null) {
        InetAddress inetAddress = socket.getInetAddress();
        metrics.hostIp = inetAddress != null ? inetAddress.getHostAddress() : "";
        metrics.hostPort = socket.getPort();
        inetAddress = socket.getLocalAddress();
        metrics.clientIp = inetAddress != null ? inetAddress.getHostAddress() : "";
        metrics.clientPort = socket.getLocalPort();
      }
    }
  }

  @Override
  public void connectionReleased(Call call, Connection connection) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("connectionReleased");
  }

  /**
   * Calls already removed by callEnd or callFailed yield null here and are skipped, so no call is
   * reported twice.
   */
  public void forceEndCalls(Set<Call> calls) {
    if (calls == null || calls.isEmpty()) return;
    for (Call c : calls) {
      CallMetrics metrics = c == null ? null : callStates.remove(c);
      if (metrics != null) {
        // Finished without a mark, under the name forceCallEnd, and reported like any other ended
        // call.
        metrics.finish("forceCallEnd", null);
        reportMetrics(metrics);
      }
    }
  }

  @Override
  public void dnsEnd(Call call, String domain, List<InetAddress> addresses) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("dnsEnd");
    // The mark just written supplies the end time; the cost is added only when isValid accepts the
    // start and end pair.
    Long start = metrics.getEventTime("dnsStart");
    Long end = metrics.getEventTime("dnsEnd");
    if (CallMetrics.isValid(end, start)) {
      long duration = end - start;
      // Count and total feed the per-lookup average in reportMetrics.
      ++metrics.dnsCount;
      metrics.dnsCostTotal += duration;
    }
    if (TextUtils.isEmpty(domain) || addresses == null || addresses.isEmpty()) {
      return;
    }
    addresses.get(0).getHostAddress();
  }

  @Override
  public void dnsStart(Call call, String domain) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("dnsStart");
  }

  /**
   * Expired calls are gathered first and ended after the loop, so entries leave the map only in
   * forceEndCalls.
   */
  public void checkTimeouts() {
    if (callStates.isEmpty()) {
      return;
    }
    long currentTime = SystemClock.elapsedRealtime();
    HashSet<Call> expirationSet = new HashSet<>();
    for (ConcurrentHashMap.Entry<Call, CallMetrics> entry : callStates.entrySet()) {
      CallMetrics metrics = entry.getValue();
      Call call = entry.getKey();
      if (metrics == null) {
        continue;
      }
      NetQualityConfig config =
          reporter != null ? reporter.getConfig() : null;
      // The config is read per entry, so a changed config applies from the next entry on.
      NetQualityConfig cfg = config != null ? config : new NetQualityConfig();
      boolean expired = false;
      long costTime = currentTime < metrics.startTimeMs ?
          (SystemClock.elapsedRealtime() - metrics.startTimeMs) :
          (currentTime - metrics.startTimeMs);
      // A status of 0 means no response headers were seen, so the normal timeout applies.
      if (metrics.statusCode == 0) {
        expired = costTime >= cfg.timeoutNormal;
      } else if (metrics.statusCode >= 400) {
        expired = costTime >= cfg.timeoutError;
      } else if (metrics.statusCode == 204) {
        expired = costTime >= cfg.timeoutError;
      } else if (metrics.statusCode >= 200 && metrics.statusCode < 300) {
        expired = costTime >= cfg.timeoutSuccess;
      } else {
        expired = costTime >= cfg.timeoutNormal;
      }
      if (expired) {
        expirationSet.add(call);
      }
    }
    forceEndCalls(expirationSet);
  }

  @Override
  public void requestBodyEnd(Call call, long bytesWritten) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("requestBodyEnd");
    // Request cost runs from headers start to body end, so it covers the headers and the body.
    Long start = metrics.getEventTime("requestHeadersStart");
    Long end = metrics.getEventTime("requestBodyEnd");
    if (CallMetrics.isValid(end, start)) {
      long duration = end - start;
      metrics.requestCostMs = duration;
    }
    // Bytes add up across request bodies, whereas responseBodyEnd overwrites its count.
    metrics.requestBytes += bytesWritten;
  }

  @Override
  public void requestBodyStart(Call call) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("requestBodyStart");
  }

  @Override
  public void requestHeadersEnd(Call call, Request request) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("requestHeadersEnd");
    // Request details are recorded again from the request actually sent, after the first recording
    // at callStart.
    metrics.recordRequest(request);
  }

  @Override
  public void requestHeadersStart(Call call) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("requestHeadersStart");
  }

  @Override
  public void responseBodyEnd(Call call, long byteCount) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("responseBodyEnd");
    Long start = metrics.getEventTime("responseHeadersStart");
    Long end = metrics.getEventTime("responseBodyEnd");
    if (CallMetrics.isValid(end, start)) {
      long duration = end - start;
      metrics.responseCostMs = duration;
    }
    // Only the last response body's byte count is kept.
    metrics.responseBytes = byteCount;
  }

  @Override
  public void responseBodyStart(Call call) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("responseBodyStart");
  }

  @Override
  public void responseHeadersEnd(Call call, Response response) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("responseHeadersEnd");
    if (response != null) {
      // Each response overwrites the status, so the last response decides which timeout the sweep
      // uses.
      metrics.statusCode = response.code();
      boolean redirect = false;
      switch (response.code()) {
        case 300:
        case 301:
        case 302:
        case 303:
        case 307:
        case 308:
          redirect = true;
      }
      // Once set, hasRedirect is never cleared, so a redirect earlier in the call stays recorded
      // after the final response.
      if (redirect) {
        metrics.hasRedirect = true;
      }
    }
  }

  @Override
  public void responseHeadersStart(Call call) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("responseHeadersStart");
    Long start = metrics.getEventTime("responseHeadersStart");
    Long end = metrics.getEventTime("requestBodyEnd");
    // Wait cost runs from request body end to response headers start, e.g. body end at 1120 and
    // headers start at 1300 give 180.
    if (CallMetrics.isValid(start, end)) {
      long duration = start - end;
      metrics.waitCostMs = duration;
    }
    // First-package cost runs from callStart instead, e.g. start at 1000 with headers start at
    // 1300 gives 300.
    end = metrics.getEventTime("callStart");
    if (CallMetrics.isValid(start, end)) {
      long duration = start - end;
      metrics.firstPackageCostMs = duration;
    }
  }

  @Override
  public void secureConnectEnd(Call call, Handshake handshake) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    metrics.mark("secureConnectEnd");
    Long start = metrics.getEventTime("secureConnectStart");
    Long end = metrics.getEventTime("secureConnectEnd");
    // The TLS handshake time is counted and summed like DNS so reportMetrics can average it per
    // handshake.
    if (CallMetrics.isValid(end, start)) {
      long duration = end - start;
      ++metrics.sslCount;
      metrics.sslCostTotal += duration;
    }
  }

  @Override
  public void secureConnectStart(Call call) {
    CallMetrics metrics = getCallState(call);
    if (metrics == null) return;
    // Only the start time is kept; secureConnectEnd measures the cost from it.
    metrics.mark("secureConnectStart");
  }
}
