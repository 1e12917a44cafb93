package com.rentenor.gemstone.volley.fastjson;

/**
 * Answer to a log upload. Callers only need to know that it arrived, so it carries no fields.
 */
public class NoteLog {
}
