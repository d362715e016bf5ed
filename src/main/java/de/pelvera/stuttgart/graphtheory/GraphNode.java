/*
 * Holds one graph vertex: a payload value that Graph and GraphEdge compare by equals, a neighbour
 * list, and the visit status and mark used by Graph's traversal.
 */
package de.pelvera.stuttgart.graphtheory;

import java.util.ArrayList;
import java.util.List;

public class GraphNode {
    public int id;
    private boolean marked=false;

    public enum GRAPHSTATUS{
        NOT_STARTED_YET,IN_PROGRESS,DONE
    }
    /**
     * Defaults to a fresh Object, which equals only itself, so nodes left unset never match; Graph
     * casts this value to int.
     */
    private Object node=new Object();

    private GRAPHSTATUS status=GRAPHSTATUS.NOT_STARTED_YET;
    private List<GraphNode> adjucentNodes=new ArrayList<>();

    public GraphNode() {
    }

    public GraphNode(int id){
        this.id=id;
    }
    public Object getNode() {
        return node;
    }

    public void setNode(Object node) {
        this.node = node;
    }

    public GRAPHSTATUS getStatus() {
        return status;
    }

    public void setStatus(GRAPHSTATUS status) {
        this.status = status;
    }

    public List<GraphNode> getAdjucentNodes() {
        return adjucentNodes;
    }

    public void setAdjucentNodes(List<GraphNode> adjucentNodes) {
        this.adjucentNodes = adjucentNodes;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }
}
