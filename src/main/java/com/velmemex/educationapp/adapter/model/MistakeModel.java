/*
 * Holds one MistakeInfoModel, null until assigned, and a success flag.
 */
package com.velmemex.educationapp.adapter.model;

/**
 * 错题集model
 */
public class MistakeModel {
	public MistakeInfoModel info;
	public boolean msg;
}
