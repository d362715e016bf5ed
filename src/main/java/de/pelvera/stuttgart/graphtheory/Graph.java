/*
 * Treats a graph as undirected: a list of GraphNode entries, each with its own neighbour list,
 * plus an edge list derived from it. createIncedentListFromAdjacentList must fill the edge list
 * before getListOfEdgesForSelectedNodes reads it. checkContinuityOfGraph walks breadth-first from
 * the first entry and reports whether every entry was reached. Nodes are matched by their node
 * value, not by object identity.
 */
package de.pelvera.stuttgart.graphtheory;

import de.pelvera.stuttgart.linearalgebra.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class Graph {
    private MathUtils utils = new MathUtils();
     private List<GraphNode> adjucentList = new ArrayList<>();
     private List<GraphEdge> incedenceList = new ArrayList<>();



    public List<GraphNode> getAdjacentList() {
        return adjucentList;
    }

    public void setAdjacentList(List<GraphNode> adjacentList) {
        this.adjucentList = adjacentList;
    }

    public List<GraphEdge> getIncedenceList() {
        return incedenceList;
    }

    public void setIncedenceList(List<GraphEdge> incedenceList) {
        this.incedenceList = incedenceList;
    }
    /**
     * For every stored edge and every pair of selected nodes, the edge is kept when its two
     * endpoints match the pair in either order, compared by node value.
     */
    public List<GraphEdge> getListOfEdgesForSelectedNodes(List<GraphNode> listOfSelectedNodes){
        List<GraphEdge> listOfEdges=new ArrayList<>();
        List<Object> nodes=new ArrayList<>();
        for (int i =0; i<listOfSelectedNodes.size();i++){
            nodes.add(listOfSelectedNodes.get(i));
        }
        List<Object[]> combinations=MathUtils.getCombination(nodes,2);
        for (int i=0;i<incedenceList.size();i++){
            for (int j=0;j<combinations.size();j++){
                if (incedenceList.get(i).checkIfBothNodesExist((GraphNode) combinations.get(j)[0],(GraphNode) combinations.get(j)[1])){
                    listOfEdges.add(incedenceList.get(i));
                }
            }
        }
        return listOfEdges;
    }
    /**
     * Needs a non-empty list of nodes holding Integer values, all unmarked and NOT_STARTED_YET;
     * marks and statuses stay set after the call.
     */
    public boolean checkContinuityOfGraph(){
        //search depth queue
        List<GraphNode> queue=new ArrayList<>();
        adjucentList.get(0).setMarked(true);
        queue.add(adjucentList.get(0));
        boolean run=true;
        while (queue.isEmpty()==false||run==false){
            // the head of the queue stays until all its neighbours are started
            int i=0;
            if (i<queue.size()){
                int j=0;
                // Example: head A with neighbours B and C takes three passes: queue B, queue C,
                // then remove A.
                while (true){
                    if (j>=queue.get(i).getAdjucentNodes().size()){
                        queue.remove(i);
                        break;
                    }
                    if (queue.get(i).getAdjucentNodes().get(j).getStatus().equals(GraphNode.GRAPHSTATUS.NOT_STARTED_YET)){
                        int x=searchNodeInAdjList(queue.get(i).getAdjucentNodes().get(j));//search in adjucence list
                        // The status goes on the neighbour object, while the mark goes on the list
                        // entry with the same node value, which is what the final unmarked check
                        // reads.
                        queue.get(i).getAdjucentNodes().get(j).setStatus(GraphNode.GRAPHSTATUS.IN_PROGRESS);
                        adjucentList.get(x).setMarked(true);
                        queue.add(adjucentList.get(x));
                        break;
                    }
                    j++;
                }
            }
        }
        boolean b=searchListForUnmarkedNode();
        if (b)
            return false;
        else
            return true;

    }

    /**
     * Returns the index of the first entry whose node value, cast to int, equals that of e, or -1
     * when none does.
     */
    private int searchNodeInAdjList(GraphNode e) {
        int g=-1;
        for (int i=0;i<adjucentList.size();i++){
            int a= (int) adjucentList.get(i).getNode();
            int b=(int)e.getNode();
            if (a==b){
                g=i;
                break;
            }
        }
        return g;
    }
    private boolean searchListForUnmarkedNode() {
        boolean result=false;
        for (int i=0;i<adjucentList.size();i++){
            if (adjucentList.get(i).isMarked()==false)
                result=true;
        }
        return result;
    }


    /**
     * Appends without clearing the list and needs the first node to have a neighbour; that first
     * pair, added up front, is later skipped as a duplicate. Example: A:[B], B:[A,C], C:[B] gives
     * A-B and B-C, since B-A matches A-B reversed.
     */
    public void createIncedentListFromAdjacentList() {
        GraphEdge gedge=new GraphEdge();
        gedge.setNode1(adjucentList.get(0));
        gedge.setNode2(adjucentList.get(0).getAdjucentNodes().get(0));
        incedenceList.add(gedge);

        for (int i=0;i<adjucentList.size();i++){
            GraphNode nodeA=adjucentList.get(i);

            for (int j=0;j<nodeA.getAdjucentNodes().size();j++){
                GraphNode nodeB=nodeA.getAdjucentNodes().get(j);
                gedge=new GraphEdge();
                gedge.setNode1(nodeA);
                gedge.setNode2(nodeB);
                boolean duplication=false;
                for (int k=0;k<incedenceList.size();k++){
                    if (gedge.CheckIfEqual(incedenceList.get(k)))
                        duplication=true;
                }
                if (duplication==false)
                    incedenceList.add(gedge);
            }
        }
    }
}
