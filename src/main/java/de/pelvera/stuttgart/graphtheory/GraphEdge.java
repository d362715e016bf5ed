/*
 * Holds an edge between two GraphNode endpoints and compares edges and nodes by the endpoints'
 * node values, using equals.
 */
package de.pelvera.stuttgart.graphtheory;

import java.util.ArrayList;
import java.util.List;

public class GraphEdge {
    private List<Integer> vertices=new ArrayList<>();
    private GraphNode node1, node2;

    public GraphNode getNode1() {
        return node1;
    }

    public void setNode1(GraphNode node1) {
        this.node1 = node1;
    }

    public GraphNode getNode2() {
        return node2;
    }

    public void setNode2(GraphNode node2) {
        this.node2 = node2;
    }

    public List<Integer> getVertices() {
        return vertices;
    }

    public void setVertices(List<Integer> vertices) {
        this.vertices = vertices;
    }
    /**
     * Both endpoints must be set, since each is dereferenced; true when the node's value equals
     * either endpoint's.
     */
    public boolean checkIfNodeExists(GraphNode node){
        if (node.getNode().equals(node1.getNode())==false&&node.getNode().equals(node2.getNode())==false)
            return false;
        else
            return true;
    }
    /**
     * Same either-order rule as CheckIfEqual, applied to a pair of nodes instead of an edge.
     */
    public boolean checkIfBothNodesExist(GraphNode a,GraphNode b){
        if ((a.getNode().equals(node1.getNode())&&b.getNode().equals(node2.getNode()))||(a.getNode().equals(node2.getNode())&&b.getNode().equals(node1.getNode())))
            return true;
        else
            return false;
    }
    /**
     * Undirected comparison: A-B equals B-A, which is how Graph drops reversed duplicates.
     */
    public boolean CheckIfEqual(GraphEdge e){
        if ((e.getNode1().getNode().equals(node1.getNode())&&e.getNode2().getNode().equals(node2.getNode()))||(e.getNode1().getNode().equals(node2.getNode())&&e.getNode2().getNode().equals(node1.getNode())))
            return true;
        else
            return false;
    }
    /**
     * Directed comparison: A-B matches only A-B, not B-A.
     */
    public boolean CheckIfExactlySame(GraphEdge e){
        if (e.getNode1().getNode().equals(node1.getNode())&&e.getNode2().getNode().equals(node2.getNode()))
            return true;
        else
            return false;
    }

}
