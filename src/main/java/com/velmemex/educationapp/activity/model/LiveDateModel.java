/*
 * A Serializable model with no fields; DateAdapter takes a list of these but reads nothing from
 * it.
 */
package com.velmemex.educationapp.activity.model;

import java.io.Serializable;

public class LiveDateModel implements Serializable {
}
