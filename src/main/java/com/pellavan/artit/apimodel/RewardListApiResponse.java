package com.pellavan.artit.apimodel;

import java.util.List;

/**
 * Answer of the reward history: the entries in data, the balance in rewardValues (money) and
 * rewardPoints.
 */
public class RewardListApiResponse {
    int status;
    String msg;
    List<Datum> data;
    String rewardValues;
    String rewardPoints;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Datum> getData() {
        return data;
    }

    public String getRewardValues() {
        return rewardValues;
    }

    public String getRewardPoints() {
        return rewardPoints;
    }

    /**
     * A reward entry; mode "1" is a refund, any other a redemption.
     */
    public static class Datum {
        String mode;
        String date;
        String rewardPoints;

        public String getMode() {
            return mode;
        }

        public String getDate() {
            return date;
        }

        public String getRewardPoints() {
            return rewardPoints;
        }
    }
}
