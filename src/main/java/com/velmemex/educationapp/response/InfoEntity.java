/*
 * Empty serializable class, used as the Info type of IndustryDetailResponse.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class InfoEntity implements Serializable{
}
