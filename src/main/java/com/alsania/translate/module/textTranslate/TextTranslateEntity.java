package com.alsania.translate.module.textTranslate;

import java.io.Serializable;
import java.util.List;

/**
 * A translation as the service answers it and the history keeps it: languages and result items.
 */
public class TextTranslateEntity implements Serializable {

    private String from;
    private String to;
    private List<ResultBean> result;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String src;
        private String dst;

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }
    }
}
