/*
 * Interface that extends GuideBase and adds no members of its own.
 */
package guide.contract

interface GuideContract : GuideBase {
}
