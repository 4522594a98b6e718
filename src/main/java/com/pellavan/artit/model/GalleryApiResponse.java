package com.pellavan.artit.model;

import java.util.List;

/**
 * Answer of a page of the gallery: the public posts of a category, of which the grid shows the
 * images, and the number of pages in totalPages.
 */
public class GalleryApiResponse {
    int status;
    String msg;
    List<Datum> data;
    String totalPages;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Datum> getData() {
        return data;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public static class Datum {
        String image1;
        String image2;
        String image3;
        String image4;
        String image5;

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
    }
}
