package com.renlalio.ocrtextrecognition.mvp.model.entity;

/**
 * Answer of the statistics and report calls (firstLogin, firstOpenStatics, setStatics, activation,
 * addTranslate). Callers only wait for it and read nothing, so it maps no keys.
 */
public class BaseBean {
}
