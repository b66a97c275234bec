package com.velmemex.educationapp.request;

import java.io.Serializable;

/**
 * 与ChooseCategoryRequest同样的请求参数
 */
public class CategpryModel extends ChooseCategoryRequest implements Serializable {
}
