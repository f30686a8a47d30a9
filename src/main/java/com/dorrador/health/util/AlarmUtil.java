/*
 * Static helpers that schedule and cancel broadcast alarms on the wall clock, each keyed by an
 * action string and a request code.
 */
package com.dorrador.health.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AlarmUtil {

  /**
   * 设置定时
   *
   * @param triggerAtTime 更新开始时间
   * @param updateTime 更新间隔时间
   */
  public static void setAlarmTime(Context context, String ACTION_NAME, int requestCode, long triggerAtTime, long updateTime) {
    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    Intent intent = new Intent(ACTION_NAME);
    // FLAG_CANCEL_CURRENT drops any pending intent with the same action and requestCode, so
    // calling this again replaces the earlier alarm.
    PendingIntent sender = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    // From API 19, setWindow delivers one alarm somewhere between triggerAtTime and triggerAtTime
    // plus updateTime; older releases repeat every updateTime milliseconds.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      am.setWindow(AlarmManager.RTC, triggerAtTime, updateTime, sender);
    } else {
      am.setRepeating(AlarmManager.RTC, triggerAtTime, updateTime, sender);
    }
  }


  //取消定时
  public static void canalAlarm(Context context, String ACTION_NAME) {
    Intent alarmIntent = new Intent(ACTION_NAME);
    // The request code is fixed at 0, so only alarms set with requestCode 0 for this action are
    // matched.
    PendingIntent pi = PendingIntent.getBroadcast(context,0,alarmIntent,PendingIntent.FLAG_CANCEL_CURRENT);
    AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    manager.cancel(pi);

  }
}
