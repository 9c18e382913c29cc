/*
 * Declares an empty class with no fields or methods.
 */
package com.pelsavia.beiduoduob.model.bean;

public class InformationDetailBean {
}
