/*
 * Groups two GraphAware values, am and ami, with a Policy chosen from copy, update, discard or
 * noconflict.
 */
package com.synezo.util.importexport;

import com.synezo.evc.model.graph.GraphAware;

public class Struct {
    public GraphAware am;
    public GraphAware ami;
    public Policy policy;

    public static enum Policy{
        copy,
        update,
        discard,
        noconflict
    }

    public Struct(GraphAware am, GraphAware ami, Policy policy){
        this.am=am;
        this.ami=ami;
        this.policy=policy;
    }

}
