package com.pelsavia.beiduoduob.model.bean;

/**
 * An ID-card OCR result. code "01" means recognised; msg says what happened. cert holds
 * what the form is filled from, ocr what is stored after saving.
 */
public class OcrDistinguishBean {

    private String code;
    private String msg;
    private CardBean cert;
    private CardBean ocr;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CardBean getCert() {
        return cert;
    }

    public CardBean getOcr() {
        return ocr;
    }

    public static class CardBean {

        private String name;
        private String idCard;
        private String address;
        private String sex;

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getAddress() {
            return address;
        }

        public String getSex() {
            return sex;
        }
    }
}
