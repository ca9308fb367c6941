package com.ralnoro.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Named log over java.util.logging.
 */
public class Log {

	private final Logger logger;

	private Log(String name) {
		logger = Logger.getLogger(name);
	}

	/**
	 * Method getInstance.
	 * @param name the logger name, usually a class name
	 * @return Log
	 */
	public static Log getInstance(String name) {
		return new Log(name);
	}

	/**
	 * Logs an error. A Throwable is logged with its stack trace.
	 * @param o the message or Throwable
	 */
	public void error(Object o) {
		if (o instanceof Throwable)
			logger.log(Level.SEVERE, ((Throwable) o).getMessage(), (Throwable) o);
		else
			logger.severe(String.valueOf(o));
	}
}
