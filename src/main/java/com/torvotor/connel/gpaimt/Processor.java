/*
 * Holds the app's shared state. Every field and getter is static, and each setter is an instance
 * method that assigns the same static field through this, so new Processor().setX(v) in one
 * activity is seen by new Processor().getX() in any other. Activities use it to pass the course
 * count, totals, gp, user details, the current flow name and the rating flag between screens. The
 * values last as long as the app's process and start as null, 0 or false.
 */
package com.torvotor.connel.gpaimt;

public class Processor {
    /**
     * course1 to course15 give one slot per course, matching the limit of 15 that MainActivity
     * enforces. activity holds the flow name that DisplayActivity checks against "SEMESTER";
     * MainActivity sets it to "MAIN".
     */
    private static String username, password, department, level, course1, course2, course3,
            course4, course5, course6, course7, course8, course9, course10,
            course11, course12, course13, course14, course15, activity, semester;

    /**
     * courseNo is written by MainActivity's course-number dialog before its limit check, and is
     * reset to 0 when DisplayActivity is left.
     */
    private static int count, courseNo, id;
    /**
     * gp is read on every timer tick in DisplayActivity. The totals and gp are reset to 0 when
     * Back or the Continue after Save is pressed there.
     */
    private static double totalCreditLoad, totalGrade, totalLG, totalGp, gp;
    /**
     * rate stays false until MainActivity's timer copies the stored preference in, and is set to
     * false again once the rating prompt has been shown.
     */
    private static boolean rate;

    public static int getId() {
        return id;
    }

    /**
     * Assigning through this writes the static field, so the value does not belong to this
     * instance; every other Processor instance and the static getter see it at once. Every setter
     * below follows the same pattern.
     */
    public void setId(int id) {
        this.id = id;
    }

    public static int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public static double getTotalCreditLoad() {
        return totalCreditLoad;
    }

    public void setTotalCreditLoad(double totalCreditLoad) {
        this.totalCreditLoad = totalCreditLoad;
    }

    public static double getTotalGrade() {
        return totalGrade;
    }

    public void setTotalGrade(double totalGrade) {
        this.totalGrade = totalGrade;
    }

    public static double getTotalLG() {
        return totalLG;
    }

    public void setTotalLG(double totalLG) {
        this.totalLG = totalLG;
    }

    public static double getGp() {
        return gp;
    }

    public void setGp(double gp) {
        this.gp = gp;
    }

    public static String getUsername() {
        return username;
    }

    /**
     * MainActivity stores the username upper-cased on sign-up, and both sign-in checks compare it
     * with an upper-cased typed name.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public static String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public static String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public static String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public static String getCourse1() {
        return course1;
    }

    public void setCourse1(String course1) {
        this.course1 = course1;
    }

    public static String getCourse2() {
        return course2;
    }

    public void setCourse2(String course2) {
        this.course2 = course2;
    }

    public static String getCourse3() {
        return course3;
    }

    public void setCourse3(String course3) {
        this.course3 = course3;
    }

    public static String getCourse4() {
        return course4;
    }

    public void setCourse4(String course4) {
        this.course4 = course4;
    }

    public static String getCourse5() {
        return course5;
    }

    public void setCourse5(String course5) {
        this.course5 = course5;
    }

    public static String getCourse6() {
        return course6;
    }

    public void setCourse6(String course6) {
        this.course6 = course6;
    }

    public static String getCourse7() {
        return course7;
    }

    public void setCourse7(String course7) {
        this.course7 = course7;
    }

    public static String getCourse8() {
        return course8;
    }

    public void setCourse8(String course8) {
        this.course8 = course8;
    }

    public static String getCourse9() {
        return course9;
    }

    public void setCourse9(String course9) {
        this.course9 = course9;
    }

    public static String getCourse10() {
        return course10;
    }

    public void setCourse10(String course10) {
        this.course10 = course10;
    }

    public static String getCourse11() {
        return course11;
    }

    public void setCourse11(String course11) {
        this.course11 = course11;
    }

    public static String getCourse12() {
        return course12;
    }

    public void setCourse12(String course12) {
        this.course12 = course12;
    }

    public static String getCourse13() {
        return course13;
    }

    public void setCourse13(String course13) {
        this.course13 = course13;
    }

    public static String getCourse14() {
        return course14;
    }

    public void setCourse14(String course14) {
        this.course14 = course14;
    }

    public static String getCourse15() {
        return course15;
    }

    public void setCourse15(String course15) {
        this.course15 = course15;
    }

    public static String getActivity() {
        return activity;
    }

    /**
     * Any string is accepted; DisplayActivity only tells "SEMESTER" apart from everything else.
     */
    public void setActivity(String activity) {
        this.activity = activity;
    }

    public static String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public static double getTotalGp() {
        return totalGp;
    }

    public void setTotalGp(double totalGp) {
        this.totalGp = totalGp;
    }

    public static boolean getRate() {
        return rate;
    }

    public void setRate(boolean rate) {
        this.rate = rate;
    }
}
