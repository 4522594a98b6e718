package com.pellavan.artit.apimodel;

import java.util.List;

/**
 * Answer of the checkout: the lines of the bill in data, the last one being the total to pay, and
 * the reward value the user may use (reward_status "1").
 */
public class CheckoutApiResponse {
    int status;
    String msg;
    List<Datum> data;
    String reward_status;
    String reward_values;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Datum> getData() {
        return data;
    }

    public String getReward_status() {
        return reward_status;
    }

    public String getReward_values() {
        return reward_values;
    }

    public static class Datum {
        String value;

        public String getValue() {
            return value;
        }
    }
}
