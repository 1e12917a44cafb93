/*
 * Wraps the empty NoteLog answer with a status code; only state carries information.
 */
package com.rentenor.gemstone.volley.fastjson;

/**
 * Answer envelope: state is 200 on success, gen holds the data.
 */
public class NoteLogFast {

    private int state;
    private NoteLog gen;

    public int getState() {
        return state;
    }

    public NoteLog getGen() {
        return gen;
    }
}
