package com.ch999.order.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * What orderComment/info/v1 returns for rating an order, and what orderComment/add/v2 takes back:
 * the staff, the store (area), the standby phone, the recommend score and the products to rate, with
 * the point rules and explanations. evaluationId 0 means the order has not been rated yet.
 */
public class NewOrderEvaluateData {
    private int evaluationId = 0;
    private int addNewVersionType = 0;
    private int totalPoints = 0;
    private String evaluationTopInfo = "";
    private int guideStatus = 0;
    private List<EmployeesBean> employees = new ArrayList<>();
    private String experienceComment = "";
    private String areaName = "";
    private AreaCommentBean areaComments = new AreaCommentBean();
    private String areaRemark = "";
    private Boolean standbyFlag = false;
    private StandbyCommentBean standbyComment = null;
    private ServiceRecommendBean recommend = new ServiceRecommendBean();
    private List<ProductCommentBean> productComments = new ArrayList<>();
    private List<DefaultCommentBean> defaultComments = new ArrayList<>();
    private ExplainBean explain = new ExplainBean();
    private EvaluationPointsRuleBean evaluationPointsRule = new EvaluationPointsRuleBean();

    public int getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(int evaluationId) {
        this.evaluationId = evaluationId;
    }

    public int getAddNewVersionType() {
        return addNewVersionType;
    }

    public void setAddNewVersionType(int addNewVersionType) {
        this.addNewVersionType = addNewVersionType;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String getEvaluationTopInfo() {
        return evaluationTopInfo;
    }

    public void setEvaluationTopInfo(String evaluationTopInfo) {
        this.evaluationTopInfo = evaluationTopInfo;
    }

    public int getGuideStatus() {
        return guideStatus;
    }

    public void setGuideStatus(int guideStatus) {
        this.guideStatus = guideStatus;
    }

    public List<EmployeesBean> getEmployees() {
        return employees;
    }

    public void setEmployees(List<EmployeesBean> employees) {
        this.employees = employees;
    }

    public String getExperienceComment() {
        return experienceComment;
    }

    public void setExperienceComment(String experienceComment) {
        this.experienceComment = experienceComment;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public AreaCommentBean getAreaComments() {
        return areaComments;
    }

    public void setAreaComments(AreaCommentBean areaComments) {
        this.areaComments = areaComments;
    }

    public String getAreaRemark() {
        return areaRemark;
    }

    public void setAreaRemark(String areaRemark) {
        this.areaRemark = areaRemark;
    }

    public Boolean getStandbyFlag() {
        return standbyFlag;
    }

    public void setStandbyFlag(Boolean standbyFlag) {
        this.standbyFlag = standbyFlag;
    }

    public StandbyCommentBean getStandbyComment() {
        return standbyComment;
    }

    public void setStandbyComment(StandbyCommentBean standbyComment) {
        this.standbyComment = standbyComment;
    }

    public ServiceRecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(ServiceRecommendBean recommend) {
        this.recommend = recommend;
    }

    public List<ProductCommentBean> getProductComments() {
        return productComments;
    }

    public void setProductComments(List<ProductCommentBean> productComments) {
        this.productComments = productComments;
    }

    public List<DefaultCommentBean> getDefaultComments() {
        return defaultComments;
    }

    public void setDefaultComments(List<DefaultCommentBean> defaultComments) {
        this.defaultComments = defaultComments;
    }

    public ExplainBean getExplain() {
        return explain;
    }

    public void setExplain(ExplainBean explain) {
        this.explain = explain;
    }

    public EvaluationPointsRuleBean getEvaluationPointsRule() {
        return evaluationPointsRule;
    }

    public void setEvaluationPointsRule(EvaluationPointsRuleBean evaluationPointsRule) {
        this.evaluationPointsRule = evaluationPointsRule;
    }

    /** The explanation texts (HTML) shown next to each part. */
    public static class ExplainBean {
        private String serviceExplain = "";
        private String areaExplain = "";
        private String standbyExplain = "";
        private String recommendExplain = "";
        private String productExplain = "";
        private String productExplain2 = "";


        public String getServiceExplain() {
            return serviceExplain;
        }

        public void setServiceExplain(String serviceExplain) {
            this.serviceExplain = serviceExplain;
        }

        public String getAreaExplain() {
            return areaExplain;
        }

        public void setAreaExplain(String areaExplain) {
            this.areaExplain = areaExplain;
        }

        public String getStandbyExplain() {
            return standbyExplain;
        }

        public void setStandbyExplain(String standbyExplain) {
            this.standbyExplain = standbyExplain;
        }

        public String getRecommendExplain() {
            return recommendExplain;
        }

        public void setRecommendExplain(String recommendExplain) {
            this.recommendExplain = recommendExplain;
        }

        public String getProductExplain() {
            return productExplain;
        }

        public void setProductExplain(String productExplain) {
            this.productExplain = productExplain;
        }

        public String getProductExplain2() {
            return productExplain2;
        }

        public void setProductExplain2(String productExplain2) {
            this.productExplain2 = productExplain2;
        }
    }

    /** The points each part earns: stars, a comment longer than numberOfWords, and files. */
    public static class EvaluationPointsRuleBean {
        private PartRule service = new PartRule();
        private PartRule area = new PartRule();
        private PartRule recommend = new PartRule();
        private PartRule standby = new PartRule();
        private PartRule product = new PartRule();


        public PartRule getService() {
            return service;
        }

        public void setService(PartRule service) {
            this.service = service;
        }

        public PartRule getArea() {
            return area;
        }

        public void setArea(PartRule area) {
            this.area = area;
        }

        public PartRule getRecommend() {
            return recommend;
        }

        public void setRecommend(PartRule recommend) {
            this.recommend = recommend;
        }

        public PartRule getStandby() {
            return standby;
        }

        public void setStandby(PartRule standby) {
            this.standby = standby;
        }

        public PartRule getProduct() {
            return product;
        }

        public void setProduct(PartRule product) {
            this.product = product;
        }
    }

    /** The rules of one part. */
    public static class PartRule {
        private Rule star = new Rule();
        private Rule content = new Rule();
        private Rule file = new Rule();


        public Rule getStar() {
            return star;
        }

        public void setStar(Rule star) {
            this.star = star;
        }

        public Rule getContent() {
            return content;
        }

        public void setContent(Rule content) {
            this.content = content;
        }

        public Rule getFile() {
            return file;
        }

        public void setFile(Rule file) {
            this.file = file;
        }
    }

    /** Points for one rule; numberOfWords is the length a comment must exceed. */
    public static class Rule {
        private int points;
        private int numberOfWords;


        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getNumberOfWords() {
            return numberOfWords;
        }

        public void setNumberOfWords(int numberOfWords) {
            this.numberOfWords = numberOfWords;
        }
    }
}
