// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package steps;

public interface Payload {
}
