/*
 * Holds one problem with its title, type and list of answer options, each with content, a state
 * int and an option id; the fields mirror the sample keys in the class comment.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

public class Examination {

    /**
     * optionRespList : [{"optionContent":"1","optionState":1,"problemOptionId":1},{"optionContent":"2","optionState":0,
     * "problemOptionId":2},{"optionContent":"3","optionState":1,"problemOptionId":3},{"optionContent":"4","optionState":1,
     * "problemOptionId":4}]
     * problemId : 1
     * problemTitle : 这是什么？？
     * problemType : 3
     */

    public int problemId;
    public String problemTitle;
    public int problemType;
    public List<OptionRespListBean> optionRespList;

    public List<OptionRespListBean> getOptionRespList() {
        return optionRespList;
    }

    public String getProblemTitle() {
        return problemTitle;
    }


    public static class OptionRespListBean {
        /**
         * optionContent : 1
         * optionState : 1
         * problemOptionId : 1
         */

        public String optionContent;
        /**
         * optionState has no getter, so its values, such as the 0 and 1 in the sample, are read
         * through the public field.
         */
        public int optionState;
        public int problemOptionId;

        public String getOptionContent() {
            return optionContent;
        }


    }
}
