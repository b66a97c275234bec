/*
 * Adapts java.util.Observer so that subclasses react to any Observable change through one
 * callback, which ignores the observable and its data.
 */
package com.velmemex.educationapp.download;

import java.util.Observable;
import java.util.Observer;

/**
 * 观察者
 */
public abstract class Watcher implements Observer {

	@Override
	public void update(Observable observable, Object data) {
		ontifyDownloadDataChange();
	}
	
	public abstract void ontifyDownloadDataChange();

}
