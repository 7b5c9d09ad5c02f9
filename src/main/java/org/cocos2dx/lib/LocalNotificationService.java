package org.cocos2dx.lib;

/**
 * The local notification service; MyService names its log lines after it.
 */
public class LocalNotificationService {
}
