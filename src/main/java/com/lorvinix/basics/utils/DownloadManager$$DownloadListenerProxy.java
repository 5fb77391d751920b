/*
 * Forwards Aria download task events to a DownloadManager. setListener stores the target, and this
 * must happen before any event arrives. Each callback then calls the matching manager method, with
 * the failure exception left out.
 */
package com.lorvinix.basics.utils;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadManager$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownloadManager obj;

  @Override public void setListener(Object obj) {
    this.obj = (DownloadManager) obj;
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  @Override public void onTaskPre(DownloadTask task) {
    obj.taskPre(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    obj.taskRunning(task);
  }
}
