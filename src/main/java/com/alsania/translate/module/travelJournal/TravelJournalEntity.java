/*
 * Holds one page of journal entries read from JSON, nested as data and then books. Each book
 * carries its bookUrl, title, headImage and userName as strings.
 */
package com.alsania.translate.module.travelJournal;

import java.util.List;

/**
 * One page of the travel-list API: {"data": {"books": [...]}}.
 */
public class TravelJournalEntity {

    /**
     * Fields are matched to JSON keys by name by a reader such as the Gson in HttpClient, so
     * renaming one breaks its mapping. A missing key leaves its field null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BooksBean> books;

        public List<BooksBean> getBooks() {
            return books;
        }

        public static class BooksBean {
            private String bookUrl;
            private String title;
            private String headImage;
            private String userName;

            public String getBookUrl() {
                return bookUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
