package com.ralnoro.servlet.tbeans;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A component that writes itself as HTML for a request.
 */
public interface TransformationInterface {

	void setRequest(HttpServletRequest request);

	void setResponse(HttpServletResponse response);

	void setLocale(Locale locale);

	void write(PrintWriter out) throws IOException;
}
