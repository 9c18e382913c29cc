/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.pelsavia.beiduoduob.model.bean;

public class ProductDetailBean
{
}
