/*
 * Holds a subject's id and name; SubjectGrid and HomeData keep lists of these.
 */
package education.live.model;

public class ExamSubject {
    public int id;
    public String name;
}
