package com.alsania.base.statistics;

import com.alsania.base.common.util.Logger;

/**
 * Keeps the install channel for statistics; no statistics service exists, so it is only logged.
 */
public class StatisticsAgent {

    private static String channel;

    public static void setChannel(String channel) {
        StatisticsAgent.channel = channel;
        Logger.log("StatisticsAgent", "channel: " + channel);
    }
}
