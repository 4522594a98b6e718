package com.pellavan.artit.apimodel;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of a page of posts (the feed, a friend's posts, one's posts, likes and downloads):
 * the posts in data and the number of pages in total_pages.
 */
public class PostListApiResponse {
    int status;
    String msg;
    List<Datum> data;
    String total_pages;
    List<FeaturedFriend> featuredFriend;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Datum> getData() {
        return data;
    }

    public String getTotal_pages() {
        return total_pages;
    }

    public List<FeaturedFriend> getFeaturedFriend() {
        return featuredFriend;
    }

    /**
     * A post with its owner (userKey, name, image). It is handed to the edit screen in a Bundle, so it
     * is Serializable. The list keeps the like and download state up to date itself. In the details of a
     * sale or purchase, order_status and status tell the order's state.
     */
    public static class Datum implements Serializable {
        String postId;
        String postKey;
        String userKey;
        String name;
        String image;
        String displayTime;
        String title;
        String description;
        String category;
        String categoryKey;
        String postType;
        String price;
        String isSold;
        String download;
        String likeCount;
        String isLike;
        String image1;
        String image2;
        String image3;
        String image4;
        String image5;
        String airway_billno;
        String shipping_company;
        String airway_image;
        String parcel_image;
        String order_status;
        String status;

        public String getPostId() {
            return postId;
        }

        public String getPostKey() {
            return postKey;
        }

        public String getUserKey() {
            return userKey;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCategory() {
            return category;
        }

        public String getCategoryKey() {
            return categoryKey;
        }

        public String getPostType() {
            return postType;
        }

        public String getPrice() {
            return price;
        }

        public String getIsSold() {
            return isSold;
        }

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getImage1() {
            return image1;
        }

        public String getImage2() {
            return image2;
        }

        public String getImage3() {
            return image3;
        }

        public String getImage4() {
            return image4;
        }

        public String getImage5() {
            return image5;
        }

        public String getAirway_billno() {
            return airway_billno;
        }

        public String getShipping_company() {
            return shipping_company;
        }

        public String getAirway_image() {
            return airway_image;
        }

        public String getParcel_image() {
            return parcel_image;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * A friend shown in the strip above the feed.
     */
    public static class FeaturedFriend {
        String userKey;
        String name;
        String image;

        public String getUserKey() {
            return userKey;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
