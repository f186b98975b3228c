package com.belvenix.mobile.launcher.web;

/**
 * A news entry of the launcher. Only held in Lists.nlist; nothing reads its fields, so it declares
 * none.
 */
public class NewsInfoResponse {
}
